package com.torneza.ky.module.activity;

/**
 * The red packet detail under the name its starters use.
 */
public class RedPacketInfoActivity extends BigRedPacketInfoActivity {
}
