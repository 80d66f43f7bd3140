// Stands in for Trio of the small tuple library the app uses, which no registry here serves: three
// values kept together.
package tuple;

public class Trio<A, B, C> {

    private final A first;
    private final B second;
    private final C third;

    public Trio(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }
}
