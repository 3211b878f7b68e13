package app.shell;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

public final class ShellExecutor {

  public final String runShell(String command) {
    BufferedInputStream input = null;
    Process process = null;
    BufferedOutputStream output = null;
    try {
      process = Runtime.getRuntime().exec("sh");
      output = new BufferedOutputStream(process.getOutputStream());
      input = new BufferedInputStream(process.getInputStream());
      output.write(command.getBytes());
      output.write('\n');
      output.flush();
      output.close();
      // Read before waiting: a child whose output fills the pipe blocks until it is read.
      String result = readAll(input);
      process.waitFor();
      return result;
    } catch (Exception e) {
      return null;
    } finally {
      if (output != null) {
        try {
          output.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (process != null) {
        process.destroy();
      }

    }

  }

  public static String readAll(BufferedInputStream stream) {
    StringBuilder builder = new StringBuilder();
    byte[] buffer = new byte[512];
    try {
      while (true) {
        int read = stream.read(buffer);
        if (read > 0) {
          builder.append(new String(buffer, 0, read));
        }

        if (read == -1) {
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return builder.toString();
  }

  public static final class InstanceHolder {

    static {
      instance = new ShellExecutor();
    }

    public static final ShellExecutor instance;
  }
}
