package com.talrimex.telenormywallet;

/**
 * What the approval of an integrated merchant process carries besides the user's choice
 * (ApprovalContextProvider hands it to IMProcessDetailFragment, which puts it in the
 * ApproveRequest). Nothing in the code reads a member of it. Written minimal.
 */
public class ApprovalContext {
}
