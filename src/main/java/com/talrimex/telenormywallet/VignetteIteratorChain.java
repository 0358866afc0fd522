package com.talrimex.telenormywallet;

import java.util.Iterator;

/**
 * Iterator that chains iterators supplied lazily by index.
 * **/
public abstract class VignetteIteratorChain<E> implements Iterator<E> {

    /** The index of the current iterator in the chain */
    public int index = 0;
    /** The current iterator */
    public Iterator<? extends E> current = null;
    /** The "last used" Iterator used in remove */
    public Iterator<? extends E> last = null;

    /** Set once the chain supplies no further iterators */
    public boolean exhausted=false;


    public VignetteIteratorChain() {
        super();
    }

    /**
     * Called before every hasNext and next, so the first call pulls the iterator at index 1. Each
     * later call skips empty iterators until one has elements or getIterator returns null.
     */
    public final void advance()
    {
        //is the first time lets get the first one
        if(this.index==0){
            //get the first iterator, indices start at 1
            this.current =getIterator(++index);

            if (current == null) {
                // in case there is just nothing on the chain
                current = java.util.Collections.emptyIterator();
                // With no iterator at index 1 the chain stays on an empty iterator, so hasNext is
                // false and next throws.
                exhausted=true;
            }
            last = current;
        }
        // Skip the current iterator while it is exhausted
        while (!this.current.hasNext() && !exhausted) {
            //if not loop the next
            Iterator<? extends E> next = getIterator(++index);
            if(next!=null) {
                current = next;
            }else {
                // On a null from getIterator the empty previous iterator is kept as current, so
                // hasNext returns false.
                exhausted =true;
            }
        }

    }

    /**
     * Returns the iterator at the given index, or null when the chain has ended
     * */
    public abstract Iterator<? extends E>  getIterator(int index);


    /**
     * Checks whether the iterator has more elements.
     * @return   {@code true} if this iterator has more elements
     */
    @Override
    public boolean hasNext() {

        advance();
        this.last = this.current;
        return this.current.hasNext();
    }
    /**
     * Returns the next element.
     * @return the next element
     */
    @Override
    public E next() {

        advance();
        this.last = this.current;
        return  this.current.next();
    }
    /**
     * Removes the last returned element. Will remove it from the last
     * wrapped iterator
     */
    @Override
    public void remove() {

        // Before any hasNext or next, current is null, and advance sets last to the first
        // iterator. The remove then goes to that iterator, which has returned nothing yet.
        if (this.current == null) {
            advance();
        }
        this.last.remove();
    }
}
