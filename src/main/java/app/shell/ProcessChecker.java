package app.shell;

import java.util.Arrays;
import java.util.List;

/**
 * Words that mark a multi-open (app-cloning) sandbox in a process's memory map or files path.
 */
public final class ProcessChecker {

    public static ProcessChecker instance;

    public final List<String> keywords = Arrays.asList("virtual", "parallel", "dualspace", "clone");

    public static synchronized ProcessChecker getInstance() {
        if (instance == null) {
            instance = new ProcessChecker();
        }
        return instance;
    }
}
