/*
 * Thread base class that gives subclasses pause helpers and a completion handshake. A subclass
 * calls end() when its work is done, and waitFor blocks other threads until then.
 */
package fr.melranex.gameandwatch.bombsweeper;

public abstract class Timed extends Thread {

  Timed() {
    m_done = false;
    sync = new Object();
  }

  protected void snooze() {
    try {
      // delay is 0 unless the subclass sets it; an interrupt just cuts the pause short.
      sleep(delay);
    } catch (Exception exception) {
    }
  }

  protected void snooze(long _delay) {
    try {
      sleep(_delay);
    } catch (Exception exception) {
    }
  }

  public void waitFor() {
    synchronized (sync) {
      while (!m_done) {
        try {
          sync.wait();
        } catch (Exception exception) {
          System.out.println(exception);
        }
      }
    }
  }

  protected void end() {
    synchronized (sync) {
      m_done = true;
      sync.notify();
    }
  }

  protected long delay;

  boolean m_done;
  protected Object sync;
}
