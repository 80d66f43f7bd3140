/*
 * Holds one question-and-answer pair plus a flag for whether it is shown expanded, with plain
 * accessors. It is Serializable, so whole objects can be written as Java serialized data.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Faqs implements  Serializable{
    private String answer;

    private String question;

    private boolean isExpanded;

    /**
     * Arguments come question first, then answer, which is the reverse of the field declaration
     * order.
     */
    public Faqs(String question, String answer, boolean isExpanded){
        this.question = question;
        this.answer = answer;
        this.isExpanded = isExpanded;
    }
    public String getAnswer ()
    {
        return answer;
    }

    public String getQuestion ()
    {
        return question;
    }



    public boolean isExpanded() {
        return isExpanded;
    }


    public void setAnswer (String answer)
    {
        this.answer = answer;
    }


    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setQuestion (String question)
    {
        this.question = question;
    }

    /**
     * Leaves isExpanded out, so two items that differ only in that flag print the same.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [question = "+question+", answer = "+answer+"]";
    }
}
