/*
 * Zips several notification queues. Each drain peeks one head notification from every source. It
 * passes their values together to zipAction, or it runs completeAction once any head is a
 * completion.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.List;

import rx.Notification;

public final class ZipSubscriber extends AbstractSubscriber {

  public final ArgsListener zipAction;
  public final CompleteAction completeAction;
  public final List<NotificationQueue<?>> sources;

  public ZipSubscriber(List<NotificationQueue<?>> sources, ArgsListener zipAction,
      CompleteAction completeAction) {

    this.zipAction = zipAction;
    this.completeAction = completeAction;
    // The list is copied, so later changes to the caller's list do not change the sources zipped
    // here.
    this.sources = new ArrayList<>(sources);
    for (NotificationQueue<?> source : this.sources) {
      addSource(source);
    }
  }

  @Override
  public void drain() {
    Object[] args = new Object[sources.size()];
    int i = 0;
    int completedCount = 0;
    for (NotificationQueue<?> source : sources) {
      if (source.getQueue()
          .isEmpty()) {
        // Nothing happens until every queue has a head. If A holds x and B is empty, drain returns
        // without consuming. If B later holds y, zipAction gets [x, y] in source order.
        return;
      }

      Notification<?> not = source.getQueue()
          .peek();
      if (not.isOnCompleted()) completedCount++;
      args[i++] = not.getValue();
    }

    // at least one source has completed, so no further tuple can be formed
    if (completedCount > 0) {
      completeAction.call();
    } else {
      consume();
      zipAction.call(args);
    }
  }
}
