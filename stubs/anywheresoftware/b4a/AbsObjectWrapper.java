// Stand-in for the B4A runtime (outside code): the base of the wrappers that B4A puts around
// Android and Java objects. A wrapper holds one object; ConvertToWrapper puts an object into a
// new wrapper, unwrapping it first when it is itself a wrapper.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    @SuppressWarnings("unchecked")
    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper wrapper, Object o) {
        while (o instanceof ObjectWrapper)
            o = ((ObjectWrapper) o).getObject();
        ((ObjectWrapper) wrapper).setObject(o);
        return wrapper;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        return object == null ? o == null : object.equals(o);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }
}
