// Stand-in for the engine's input: keeps the processor that the backend hands touches to.
package g1;

public class d_2 {
    public j_2 processor;

    public void a(j_2 processor) {
        this.processor = processor;
    }
}
