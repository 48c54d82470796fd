/*
 * Declares no methods, so code holding it has nothing to call.
 */
package com.torneza.ky.network.api;

public interface WalletInfoService {
    //钱包信息

}
