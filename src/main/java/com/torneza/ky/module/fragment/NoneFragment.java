/*
 * Shows the fragment_none layout and does nothing once its view is created; it keeps no state.
 */
package com.torneza.ky.module.fragment;

import android.os.Bundle;

import com.torneza.ky.R;
import com.torneza.ky.base.RxLazyFragment;

public class NoneFragment extends RxLazyFragment {

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_none;
  }

  @Override
  public void finishCreateView(Bundle state) {
  }

}
