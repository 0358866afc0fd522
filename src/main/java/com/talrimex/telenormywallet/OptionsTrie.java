/*
 * Builds a compact trie over a set of byte strings and flattens it into an int array, so that a
 * reader can find which option a byte stream starts with. of() sorts the options, records each
 * option's original index, and rejects empty and duplicate options. It also drops any option that
 * can never be chosen because a shorter prefix option with a lower index matches first. It then
 * calls writeTrie recursively to encode nodes as ints into a Buffer and reads them back into the
 * array. The list view returns the options in their original order.
 */
package com.talrimex.telenormywallet;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import okio.Buffer;
import okio.ByteString;
import java.io.EOFException;

/** A set of byte strings to be searched efficiently. */
public final class OptionsTrie extends AbstractList<ByteString> implements RandomAccess {

    /**
     * Encodes the node for the sorted range [fromIndex, toIndex), whose strings all share their
     * first byteCursor bytes, and appends its ints to node. fileSize is the int offset in the
     * final array where node's contents begin; it is used to compute absolute child offsets. A
     * node is a scan when the whole range agrees on the next byte and a select when the range
     * branches.
     */
    public static void writeTrie(long fileSize, Buffer node, int byteCursor, List<ByteString> byteStrings,
            int fromIndex, int toIndex, List<Integer> pathDigits) {
        // Preconditions: the range is non-empty and no string is shorter than byteCursor.
        if (fromIndex >= toIndex) {
            throw new AssertionError();
        }
        for (int i = fromIndex; i < toIndex; i++) {
            if (byteStrings.get(i).size() < byteCursor) {
                throw new AssertionError();
            }
        }

        ByteString from = byteStrings.get(fromIndex);
        ByteString to = byteStrings.get(toIndex - 1);

        int prefixIndex;
        // A string that ends exactly at the cursor is a prefix of the rest, and sorting puts it
        // first. Its original index becomes this node's prefix result, and it leaves the range.
        if (byteCursor == from.size()) {
            prefixIndex = pathDigits.get(fromIndex);
            fromIndex++;
            from = byteStrings.get(fromIndex);
        } else {
            // -1 marks a node at which no option ends.
            prefixIndex = -1;
        }

        // The range is sorted, so if the first and last strings agree on this byte, every string
        // between them does too.
        if (from.getByte(byteCursor) == to.getByte(byteCursor)) {
            int scanByteCount = 0;
            // Counts the shared run from the cursor, bounded by the shorter string; for example,
            // "abcd" and "abcz" at cursor 0 give scanByteCount 3.
            for (int i = byteCursor, end = Math.min(from.size(), to.size()); i < end; i++) {
                if (from.getByte(i) != to.getByte(i)) break;
                scanByteCount++;
            }

            // Absolute int offset where the child will start: this node's start, plus the ints
            // already written, plus two header ints, the scanned bytes and one next-pointer int.
            long previousEntrySize = fileSize + bufferIntSize(node) + 2 + scanByteCount + 1;
            // A negative count marks a scan node, and its magnitude is the number of bytes to
            // match.
            node.writeInt(-scanByteCount);
            node.writeInt(prefixIndex);
            for (int i = byteCursor, end = byteCursor + scanByteCount; i < end; i++) {
                node.writeInt((from.getByte(i) & 0xff));
            }

            // With one string left, the scan must reach that string's end, and its original index
            // is stored in place of a child offset.
            if (fromIndex + 1 == toIndex) {
                if (byteCursor + scanByteCount != byteStrings.get(fromIndex).size()) {
                    throw new AssertionError();
                }
                node.writeInt(pathDigits.get(fromIndex));
            } else {
                Buffer trieBuffer = new Buffer();
                // Child offsets are stored negated so that a reader can tell them apart from
                // non-negative option indexes; trieBuffer is new, so its size adds 0.
                node.writeInt((int) (-1L * (previousEntrySize + bufferIntSize(trieBuffer))));
                writeTrie(previousEntrySize, trieBuffer, byteCursor + scanByteCount,
                        byteStrings, fromIndex, toIndex, pathDigits);
                // The child is appended directly after this node's ints, which is exactly where
                // previousEntrySize points.
                node.write(trieBuffer, trieBuffer.size());
            }
        } else {
            // Counts the distinct bytes at the cursor, because sorting groups equal bytes; for
            // example, "ab", "ac" and "b" at cursor 0 give two choices.
            int selectChoiceCount = 1;
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (byteStrings.get(i - 1).getByte(byteCursor) != byteStrings.get(i).getByte(byteCursor)) {
                    selectChoiceCount++;
                }
            }

            // Children start after the two header ints, the choice bytes and one result int per
            // choice.
            long selectIndexByteCount = fileSize + bufferIntSize(node) + 2 + (selectChoiceCount * 2);
            // A positive count marks a select node.
            node.writeInt(selectChoiceCount);
            node.writeInt(prefixIndex);
            for (int i = fromIndex; i < toIndex; i++) {
                byte rangeByte = byteStrings.get(i).getByte(byteCursor);
                if (i == fromIndex || rangeByte != byteStrings.get(i - 1).getByte(byteCursor)) {
                    node.writeInt(rangeByte & 0xff);
                }
            }

            Buffer childBuffer = new Buffer();
            while (fromIndex < toIndex) {
                // Finds rangeEnd, the end of the run of strings that share this byte at the
                // cursor.
                byte rangeByte = byteStrings.get(fromIndex).getByte(byteCursor);
                int rangeEnd = toIndex;
                for (int i = fromIndex + 1; i < toIndex; i++) {
                    if (rangeByte != byteStrings.get(i).getByte(byteCursor)) {
                        rangeEnd = i;
                        break;
                    }
                }

                // A single string that ends right after this byte becomes a leaf that stores its
                // original index directly.
                if (fromIndex + 1 == rangeEnd && byteCursor + 1 == byteStrings.get(fromIndex).size()) {
                    node.writeInt(pathDigits.get(fromIndex));
                } else {
                    // Otherwise this stores the negated offset of the child, which goes at the
                    // current end of childBuffer because children are appended in choice order.
                    node.writeInt((int) (-1L * (selectIndexByteCount + bufferIntSize(childBuffer))));
                    writeTrie(selectIndexByteCount, childBuffer, byteCursor + 1, byteStrings, fromIndex, rangeEnd, pathDigits);
                }

                fromIndex = rangeEnd;
            }

            node.write(childBuffer, childBuffer.size());
        }
    }

    /**
     * Trie positions are counted in 4-byte ints, not bytes.
     */
    public static int bufferIntSize(Buffer ints) {
        return (int) (ints.size() / 4);
    }

    public static OptionsTrie of(ByteString... byteStrings) throws EOFException {
        // An empty set gets a select node with zero choices and a prefix result of -1.
        if (byteStrings.length == 0) {
            ByteString[] byteStrings1 = new ByteString[]{};
            int[] intCodes = new int[]{0, -1};
            return new OptionsTrie(byteStrings1, intCodes);
        }

        List<ByteString> sortedByteStrings = new ArrayList<>(Arrays.asList(byteStrings));
        Collections.sort(sortedByteStrings);

        // pathDigits[i] will hold the original position of sortedByteStrings[i]; the -1 fill only
        // sizes the list before the binary-search loop writes the positions.
        List<Integer> pathDigits = new ArrayList<>();
        for (int i = 0; i < sortedByteStrings.size(); i++) {
            pathDigits.add(-1); // Arbitrary value.
        }
        for (int i = 0; i < byteStrings.length; i++) {
            int index = Collections.binarySearch(sortedByteStrings, byteStrings[i]);
            pathDigits.set(index, i);
        }

        // After sorting, an empty string would be first, so checking index 0 covers every option.
        if (sortedByteStrings.get(0).size() == 0) {
            throw new IllegalArgumentException("the empty byte string is not a supported option");
        }

        // Strings that start with a given prefix follow it directly in sorted order, so the inner
        // loop stops at the first string that doesn't.
        for (int a = 0; a < sortedByteStrings.size(); a++) {
            ByteString prefix = sortedByteStrings.get(a);

            for (int b = a + 1; b < sortedByteStrings.size(); ) {
                ByteString byteString = sortedByteStrings.get(b);
                if (!byteString.startsWith(prefix)) break;

                // A string of equal length that starts with the prefix is identical to it.
                if (byteString.size() == prefix.size()) {
                    throw new IllegalArgumentException("duplicate option: " + byteString);
                }

                // If the first element of the pair has a smaller alternative, we will never select
                // the second element of the pair. Remove it.
                if (pathDigits.get(b) > pathDigits.get(a)) {
                    // For example, with options "ab" then "abc", pathDigits is [0, 1], so "abc" is
                    // removed; b is not advanced because the next candidate slides into position
                    // b.
                    sortedByteStrings.remove(b);
                    pathDigits.remove(b);
                } else {
                    b++;
                }
            }
        }

        Buffer trieBytes = new Buffer();
        writeTrie(0, trieBytes, 0, sortedByteStrings, 0, sortedByteStrings.size(), pathDigits);

        // Reads the ints back in the same big-endian order that writeInt used.
        int[] trieInts = new int[bufferIntSize(trieBytes)];
        for (int i = 0; i < trieInts.length; i++) {
            trieInts[i] = trieBytes.readInt();
        }

        if (!trieBytes.exhausted()) throw new AssertionError();

        // The list keeps the caller's original order through a cloned array, including options
        // that were dropped from the trie.
        return new OptionsTrie((ByteString[]) byteStrings.clone(), trieInts);
    }

    public final ByteString[] byteStrings;
    public final int[] trie;

    public OptionsTrie(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final int size() {
        return byteStrings.length;
    }

    @Override
    public ByteString get(int i) {
        return byteStrings[i];
    }
}
