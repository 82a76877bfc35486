// Stand-in for the B4A runtime (outside code): the interface of every wrapper of an object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
    void setObject(T object);
}
