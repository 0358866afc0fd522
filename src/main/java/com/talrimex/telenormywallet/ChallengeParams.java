package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.ArrayList;

/**
 * The browser values of a 3-D Secure challenge (user agent, Accept header, screen, language, time
 * zone...), as key/value pairs.
 */
public class ChallengeParams extends ArrayList<StringKeyValue> {
}
