/*
 * Response carrying one GetUserFnFBenefitsData as its public data field.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import controllers.marham.marhammed.model.ServerResponse2;

public class GetUserFnFBenefitsResponse extends ServerResponse2{
	public GetUserFnFBenefitsData data;
}
