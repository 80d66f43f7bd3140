/*
 * Pairs a user's subscription with their obesity quiz answers so that both arrive in one object;
 * either part may be null when not set.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class NovoLatestSubscription {
    private NovoSubscription subscription;

    private ObesityQuiz obesityQuiz;

    public NovoSubscription getSubscription() {
        return subscription;
    }

    public void setSubscription(NovoSubscription subscription) {
        this.subscription = subscription;
    }

    public ObesityQuiz getObesityQuiz() {
        return obesityQuiz;
    }

    public void setObesityQuiz(ObesityQuiz obesityQuiz) {
        this.obesityQuiz = obesityQuiz;
    }

    @Override
    public String toString() {
        // NovoSubscription declares no toString, so its part prints in the default class-and-hash
        // form, while ObesityQuiz prints its fields.
        return "ClassPojo [subscription = " + subscription + ", obesityQuiz = " + obesityQuiz + "]";
    }
}
