package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of subscribers that forwards each event to all of them.
 */
public class DispatchList<T> {
  /**
   * Events go out in insertion order, whatever add method was used.
   */
  public final List<Subscriber<T>> subscribers = new ArrayList<>();
  public int mainCount = 0;
  public int totalCount = 0;

  /**
   * Tracked and counted items raise totalCount, while pending items raise only mainCount, so
   * neither count alone equals the list size.
   */
  public void addTrackedItem(Tracker<T> tracker) {
    subscribers.add(tracker);
    totalCount++;
  }

  public void addCountedItem(CountedItem<T> counted) {
    subscribers.add(counted);
    totalCount++;
  }

  public void addPendingItem(PendingItem<T> pending) {
    subscribers.add(pending);
    mainCount++;
  }

  public int getMainCount() {
    return mainCount;
  }

  public int getTotalCount() {
    return totalCount;
  }

  /**
   * Each subscriber gets the same event object in turn.
   */
  public void dispatch(DispatchEvent<T> event) {
    for (Subscriber<T> s : subscribers) {
      s.receive(event);
    }
  }

  /**
   * Receives each dispatched event. Tracker, CountedItem and PendingItem are the kinds the add
   * methods take; they differ only in which count they raise.
   */
  public interface Subscriber<T> {
    void receive(DispatchEvent<T> event);
  }

  public interface Tracker<T> extends Subscriber<T> {
  }

  public interface CountedItem<T> extends Subscriber<T> {
  }

  public interface PendingItem<T> extends Subscriber<T> {
  }

  /**
   * The event handed to every subscriber; it carries nothing the list reads.
   */
  public interface DispatchEvent<T> {
  }
}
