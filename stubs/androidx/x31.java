// Stand-in for the tasks library's completion listener.
package androidx;

public interface x31<T> extends CompletionListener<T> {
}
