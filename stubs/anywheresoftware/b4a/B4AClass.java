// Stand-in for the B4A runtime (outside code): the interface of a B4A class module and the base
// that every class module extends. `ba` is the instance's own BA, made by innerInitialize.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        /** The BA that LastException and the like read: the instance's own (it falls back to the process BA). */
        public BA getActivityBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
