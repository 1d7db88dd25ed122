// Stands in for the native DataX local channel: the client end of a channel opened with
// Connection.openChannel. Sends and closes go through the Connection that opened it; what the peer
// sends back arrives through the callbacks. A Java class, since callers both assign the callbacks
// as properties and call their setters.
package com.facebook.wearable.datax;

import java.io.Closeable;
import java.util.ArrayDeque;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LocalChannel implements Closeable {

  /** What the owning Connection does for the channel. */
  interface Transport {
    Error send(LocalChannel channel, TypedBuffer buffer);

    void close(LocalChannel channel);
  }

  private static final int RECEIVED = 0;
  private static final int ERROR = 1;
  private static final int CLOSED = 2;

  private final int id;
  private final Transport transport;
  private volatile boolean closed;

  private volatile Function1<TypedBuffer, Unit> onReceived;
  private volatile Function1<ProtocolException, Unit> onError;
  private volatile Function0<Unit> onClosed;
  private final boolean[] callbackSet = new boolean[3];

  // Events that arrive before the caller has installed the matching callback wait here, in order,
  // so a reply that races the setup after openChannel is not lost.
  private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
  private boolean draining;

  LocalChannel(int id, Transport transport) {
    this.id = id;
    this.transport = transport;
  }

  public int getId() {
    return id;
  }

  public boolean getClosed() {
    return closed;
  }

  public void send(TypedBuffer buffer) throws ProtocolException {
    if (closed) {
      throw new ProtocolException(Error.ServiceLost, "channel " + id + " is closed");
    }
    Error error = transport.send(this, buffer);
    if (error != Error.Ok) {
      throw new ProtocolException(error, "channel " + id);
    }
  }

  /** Closes the channel from this side; onClosed is left for closes made by the peer. */
  @Override
  public void close() {
    if (!closed) {
      closed = true;
      transport.close(this);
    }
  }

  public Function1<TypedBuffer, Unit> getOnReceived() {
    return onReceived;
  }

  public void setOnReceived(Function1<TypedBuffer, Unit> onReceived) {
    this.onReceived = onReceived;
    callbackSet(RECEIVED);
  }

  public Function1<ProtocolException, Unit> getOnError() {
    return onError;
  }

  public void setOnError(Function1<ProtocolException, Unit> onError) {
    this.onError = onError;
    callbackSet(ERROR);
  }

  public Function0<Unit> getOnClosed() {
    return onClosed;
  }

  public void setOnClosed(Function0<Unit> onClosed) {
    this.onClosed = onClosed;
    callbackSet(CLOSED);
  }

  void received(TypedBuffer buffer) {
    dispatch(RECEIVED, buffer);
  }

  void errorReceived(ProtocolException error) {
    dispatch(ERROR, error);
  }

  // The channel reads as closed from the moment onClosed is delivered, in order after what came
  // before it.
  void closedByPeer() {
    dispatch(CLOSED, null);
  }

  private void callbackSet(int kind) {
    synchronized (this) {
      callbackSet[kind] = true;
      if (draining) {
        return;
      }
      draining = true;
    }
    drain();
  }

  private void dispatch(int kind, Object payload) {
    synchronized (this) {
      pending.add(new Object[] {kind, payload});
      if (draining) {
        return;
      }
      draining = true;
    }
    drain();
  }

  // Runs the waiting events in order, outside the lock, until one meets a callback never set. A
  // callback that throws ends this round; the events behind it wait for the next one.
  @SuppressWarnings("unchecked")
  private void drain() {
    Object[] event;
    while (true) {
      synchronized (this) {
        event = pending.peek();
        if (event == null || !callbackSet[(Integer) event[0]]) {
          draining = false;
          return;
        }
        pending.poll();
      }
      try {
        deliver(event);
      } catch (RuntimeException | java.lang.Error e) {
        synchronized (this) {
          draining = false;
        }
        throw e;
      }
    }
  }

  @SuppressWarnings("unchecked")
  private void deliver(Object[] event) {
    switch ((Integer) event[0]) {
      case RECEIVED:
        Function1<TypedBuffer, Unit> received = onReceived;
        if (received != null) received.invoke((TypedBuffer) event[1]);
        break;
      case ERROR:
        Function1<ProtocolException, Unit> error = onError;
        if (error != null) error.invoke((ProtocolException) event[1]);
        break;
      default:
        closed = true;
        Function0<Unit> closedCallback = onClosed;
        if (closedCallback != null) closedCallback.invoke();
        break;
    }
  }
}
