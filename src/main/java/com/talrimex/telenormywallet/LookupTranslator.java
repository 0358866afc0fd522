/*
 * Replaces substrings of the input with mapped strings, trying the longest possible key first at
 * each index. Each constructor argument is a key and replacement pair. The first characters of all
 * keys go into prefixSet, so an index that cannot start a key is skipped at once. shortest and
 * longest bound the key lengths tried.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;

@Deprecated
public class LookupTranslator extends CharSequenceTranslator {
    public final HashMap<String, String> lookupMap = new HashMap<>();
    public final HashSet<Character> prefixSet = new HashSet<>();
    public final int shortest;
    public final int longest;

    public LookupTranslator(CharSequence[]... charSequenceArr) {
        // With no pairs, shortest stays Integer.MAX_VALUE and longest stays 0; prefixSet is empty,
        // so translate never matches.
        int i = Integer.MAX_VALUE;
        int i2 = 0;
        if (charSequenceArr != null) {
            for (CharSequence[] charSequenceArr2 : charSequenceArr) {
                // A later pair with the same key replaces the earlier one. Each key needs at least
                // one character, since charAt(0) is read.
                this.lookupMap.put(charSequenceArr2[0].toString(), charSequenceArr2[1].toString());
                this.prefixSet.add(Character.valueOf(charSequenceArr2[0].charAt(0)));
                int length = charSequenceArr2[0].length();
                if (length < i) {
                    i = length;
                }
                if (length > i2) {
                    i2 = length;
                }
            }
        }
        this.shortest = i;
        this.longest = i2;
    }

    @Override
    public int translate(CharSequence charSequence, int i, Writer writer) throws IOException {
        if (this.prefixSet.contains(Character.valueOf(charSequence.charAt(i)))) {
            int i2 = this.longest;
            // Clips the length to the input that is left: length 10, index 8 and longest 4 try at
            // most 2 characters.
            if (i + i2 > charSequence.length()) {
                i2 = charSequence.length() - i;
            }
            // Try the longest possible match first
            while (i2 >= this.shortest) {
                CharSequence subSequence = charSequence.subSequence(i, i + i2);
                String str = this.lookupMap.get(subSequence.toString());
                if (str != null) {
                    writer.write(str);
                    return i2;
                }
                i2--;
            }
            // Returning 0 tells the caller that no characters were consumed at this index.
            return 0;
        }
        return 0;
    }
}
