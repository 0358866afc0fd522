/*
 * Immutable value that pairs a username with a realm. Two instances are equal when both strings
 * match by content, the hash folds in both with null counted as 0, and toString prints the
 * username followed by realm="realm".
 */
package com.talrimex.telenormywallet;

public final class DigestChallenge {
    public final String realm;
    /**
     * Creates new instance of DigestChallenge.
     *
     * @param realm realm
     */
    public DigestChallenge(String username, String realm) {
        this.username = username;
        this.realm = realm;
    }

    public String getRealm() { return realm; }
    public String getUsername() { return username; }

    @Override
    public boolean equals(Object other) {
        if(other instanceof DigestChallenge){
            final DigestChallenge dc = (DigestChallenge) other;
            return StringUtils.contentEquals(username, dc.username) && StringUtils.contentEquals(realm, dc.realm);
        }
        return false;
    }

    @Override
    public int hashCode(){
        // Seed 29, then realm, then username, each folded in with factor 31; two nulls give 29 *
        // 31 * 31 = 27869.
        int res = 29;
        res = res * 31 + (realm != null ? realm.hashCode() : 0);
        res = res * 31 + (username != null ? username.hashCode() : 0);
        return res;
    }

    @Override
    public String toString() {
        return username + " realm=\"" + realm + "\"";
    }

    public final String username;
}
