package com.talrimex.telenormywallet;

/**
 * Adds no members to Action. It exists only as a type.
 */
public interface BaseAction
extends Action {

}
