package com.torneza.ky.module.common;

import com.torneza.ky.module.activity.DmkActivity;

/**
 * The screen of review mode: the goods and mine screen.
 */
public class CheckingActivity extends DmkActivity {
}
