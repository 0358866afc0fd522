/*
 * Keeps a singly linked chain of nodes, each spanning left.size to right.size, and cuts a size
 * range out of the chain; a null parent means the range has no upper bound.
 */
package com.talrimex.telenormywallet;

public class SegmentNode {
    public String label;
    public Segment left;
    public Segment center;
    public Segment right;
    public int size;
    public SegmentNode child;

    // Removes the range from segment to parent from every node of the chain,
    // dropping, trimming or splitting the nodes it overlaps.
    public static SegmentNode insert(SegmentNode root, Segment segment, Segment parent) {
        if (root == null)
            return null;

        // The rest of the chain is cut first, so a split made below copies an already updated
        // child.
        root.child = insert(root.child, segment, parent);

        // No overlap: the range starts at or after this node's right end, or ends at or before its
        // left end.
        if (segment.size >= root.right.size ||
                (parent != null ? parent.size : Integer.MAX_VALUE) <= root.left.size)
            return root;

        // The range starts inside the span, so trim or split the node; otherwise trim left up to
        // parent, or drop the whole node by returning its child.
        if (segment.size > root.left.size) {
            if ((parent != null ? parent.size : Integer.MAX_VALUE) < root.right.size) {
                // Example: span 2 to 10 with range 4 to 7 leaves 2 to 4 here and puts a new 7 to
                // 10 node after it.
                SegmentNode segmentNode = new SegmentNode();
                segmentNode.left = parent;
                segmentNode.right = root.right;
                segmentNode.center = root.center;
                segmentNode.label = root.label;
                segmentNode.size = root.size;
                segmentNode.child = root.child;
                root.right = segment;
                root.child = segmentNode;
            } else
                root.right = segment;
        } else if ((parent != null ? parent.size : Integer.MAX_VALUE) < root.right.size)
            root.left = parent;
        else
            return root.child;
        return root;
    }
}
