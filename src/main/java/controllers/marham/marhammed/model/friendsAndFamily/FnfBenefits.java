/*
 * Three public benefit strings with no accessors or checks.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

public class FnfBenefits{
	public String fnfbenefit1;
	public String fnfbenefit2;
	public String fnfbenefit3;
}
