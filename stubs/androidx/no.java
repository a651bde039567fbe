// Stand-in for the crash-reporting SDK's kit.
package androidx;

public class no {
}
