/*
 * Immutable value holding a numeric version code and three strings, with value equality over all
 * four fields and a text form for display. equals and hashCode call methods on the three strings,
 * so they work only when groupId, artifactId and versionName are non-null.
 */
package com.talrimex.telenormywallet;

public final class Coordinates {
    public final int versionCode;
    public final String groupId;
    public final String artifactId;
    public final String versionName;

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getArtifactId() {
        return this.artifactId;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public Coordinates(int versionCode, String groupId, String artifactId, String versionName) {
        super();
        this.versionCode = versionCode;
        this.groupId = groupId;
        this.artifactId = artifactId;
        this.versionName = versionName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.talrimex.telenormywallet.Coordinates)) {
            return false;
        }
        Coordinates otherCoordinates = (Coordinates) obj;
        // The int comparison runs first, then the strings in declaration order. The first mismatch
        // returns false.
        if (this.versionCode != otherCoordinates.versionCode) {
            return false;
        }
        if (!this.groupId.equals(otherCoordinates.groupId)) {
            return false;
        }

        if (!this.artifactId.equals(otherCoordinates.artifactId)) {
            return false;
        }
        return this.versionName.equals(otherCoordinates.versionName);
    }

    @Override
    public int hashCode() {
        // Equal objects get equal hashes because the same four fields feed both methods. The
        // product of the string hashes may wrap around on int overflow, but the wrapped value is
        // still consistent.
        return this.versionCode + this.groupId.hashCode() * this.artifactId.hashCode() * this.versionName.hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Example: groupId "a", artifactId "b", versionName "1.0" and versionCode 3 give "a.b1.0
        // (3)". Only groupId and artifactId are joined by a dot.
        return buffer.append(this.groupId).append('.').append(this.artifactId).append(this.versionName).append(" (").append(this.versionCode).append(')').toString();
    }
}
