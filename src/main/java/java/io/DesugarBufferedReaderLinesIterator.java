package java.io;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An implementation of Iterator<String> for the BufferedReader.lines() method.
 */
class DesugarBufferedReaderLinesIterator implements Iterator<String> {
  /**
   * Line read ahead by hasNext and not yet returned; null means none is queued.
   */
  String nextLine = null;
  private final BufferedReader bufferedReader;

  DesugarBufferedReaderLinesIterator(BufferedReader bufferedReader) {
    this.bufferedReader = bufferedReader;
  }

  @Override
  public boolean hasNext() {
    // Already have the next line queued up.
    if (nextLine != null) {
      return true;
    }
    // Get the next line and return whether or not there is one.
    try {
      nextLine = bufferedReader.readLine();
      return !(nextLine == null);
    } catch (IOException io) {
      // Iterator methods cannot throw checked exceptions, so read failures are wrapped.
      throw new UncheckedIOException(io);
    }
  }

  @Override
  public String next() {
    // Have no queued up item, haven't checked if there is a line queued up yet, check.
    if (nextLine == null && !this.hasNext()) {
      throw new NoSuchElementException();
    }
    final String returningLine = nextLine;
    // Clearing it makes the next hasNext read a new line.
    nextLine = null;
    return returningLine;
  }
}
