package com.talrimex.telenormywallet;

/**
 * The card details of an MPI's metadata (MpiCardMetadata.getDetails, kept by MpiMetaData as its
 * usage flags); no caller reads a member.
 */
public final class UsageFlags {
}
