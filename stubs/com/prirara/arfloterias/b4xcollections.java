// Stand-in for B4X library B4XCollections (outside code): code module; the app only holds a reference to it.
package com.prirara.arfloterias;

/**
 * Has no functions in this stub, whereas the library's module offers list and map helpers such as
 * CreateList.
 */
public class b4xcollections {
    /** Runs once a process; the module keeps no state the app reads. */
    public static String _process_globals() throws Exception {
        return "";
    }
}
