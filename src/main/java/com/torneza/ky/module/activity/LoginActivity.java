package com.torneza.ky.module.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Named only by GuideActivity's unused enterApp().
 */
public class LoginActivity extends AppCompatActivity {
}
