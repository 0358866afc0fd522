package com.talrimex.telenormywallet;

/**
 * Result of approving or rejecting a P2P transfer through the SDK: cancelled when the user left
 * the MPIN prompt.
 */
public class P2pActionResult extends BaseBuilder<P2pActionResult> {
}
