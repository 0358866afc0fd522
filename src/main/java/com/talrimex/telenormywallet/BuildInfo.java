/*
 * Returns a fixed build version and commit hash. toString joins them with a hyphen, or returns
 * only the version when the hash is empty.
 */
package com.talrimex.telenormywallet;

public final class BuildInfo {
    public String getVersionName() {
        return "2.13.0-SNAPSHOT";
    }

    public final String getCommitHash() {
        return "a2aef46fe";
    }

    @Override
    public String toString() {
        if (getCommitHash().isEmpty()) {
            return getVersionName();
        }
        // With the values above this yields 2.13.0-SNAPSHOT-a2aef46fe.
        return String.format("%s-%s", getVersionName(), getCommitHash());
    }
}
