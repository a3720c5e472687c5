// Stand-in: a library step that hands a result to its target, under an obfuscated name.
package sync;

public class ResultPublisher {
    public interface Target {
        void publish(Object result);
    }

    public final Target target;
    public final Object result;

    public ResultPublisher(Target target, Object result) {
        this.target = target;
        this.result = result;
    }
}
