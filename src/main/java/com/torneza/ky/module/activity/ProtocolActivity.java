package com.torneza.ky.module.activity;

/**
 * The protocol the guide's login line links to: the privacy policy screen.
 */
public class ProtocolActivity extends PrivacyPolicyActivity {
}
