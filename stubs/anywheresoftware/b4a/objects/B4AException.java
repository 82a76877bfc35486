// Stand-in for the B4A runtime (outside code): B4AException, the wrapper of the last caught exception.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Exposes no Message in this stub, unlike B4A's Exception object, whose Message gives the caught
 * exception's text.
 */
public class B4AException extends AbsObjectWrapper<Exception> {
}
