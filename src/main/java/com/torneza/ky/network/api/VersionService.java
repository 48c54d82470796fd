/*
 * Declares no methods, so an implementation of it has nothing to provide.
 */
package com.torneza.ky.network.api;

public interface VersionService {
    //版本更新

}
