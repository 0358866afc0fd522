/*
 * Declares a queue of Kryo instances with enqueue, dequeue and an execute entry point.
 * TaskQueueBuilder assembles a DefaultTaskQueue from a required ObjectFactory and a backing Queue.
 * That queue defaults to a ConcurrentLinkedQueue and can be wrapped in a SoftReferenceQueue.
 */
package com.talrimex.telenormywallet;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import com.esotericsoftware.kryo.Kryo;

/**
 * Holds Kryo items, and execute runs an operation through the QueueCallable passed in.
 */
public interface TaskQueue {
  
  void enqueue(Kryo result);
  
  Kryo dequeue();
  
  <T> T execute(QueueCallable<T> operation);

  public static class TaskQueueBuilder {
    
    public final ObjectFactory factory;
    
    public Queue<Kryo> queue = new ConcurrentLinkedQueue<>();
    
    public boolean useSoftReferences;
    
    public TaskQueueBuilder(ObjectFactory factory) {
      if(factory == null) {
        throw new IllegalArgumentException("factory must not be null");
      }
      this.factory = factory;
    }
    
    public TaskQueue build() {
      // The wrapping happens only here, so withSoftReferences and setQueue can be called in either
      // order before build().
      Queue backingQueue = useSoftReferences ? new SoftReferenceQueue(queue)
          : queue;
      return new DefaultTaskQueue(factory, backingQueue);
    }
    
    public TaskQueueBuilder setQueue(Queue<Kryo> messagingProvider) {
      // A null queue is rejected with IllegalArgumentException, as the factory is in the
      // constructor.
      if(messagingProvider == null) {
        throw new IllegalArgumentException("queue must not be null");
      }
      this.queue = messagingProvider;
      return this;
    }
    
    public TaskQueueBuilder withSoftReferences() {
      this.useSoftReferences = true;
      return this;
    }

    @Override
    public String toString() {
      return getClass().getName() + "[queue.class=" + queue.getClass() + ", softReferences="
          + useSoftReferences + "]";
    }
  }
}
