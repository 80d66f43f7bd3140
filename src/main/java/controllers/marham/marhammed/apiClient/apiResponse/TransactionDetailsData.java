/*
 * Holds a month's spending summary: the current month and the total spend, both as strings, plus
 * the list of Transactions. Transactions also implements Serializable, so the list can be
 * serialized along with this object.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class TransactionDetailsData implements Serializable
{
	private String current_month;
	private String total_spend_amount;
	private List<Transactions> transactions;

	public String getCurrent_month ()
	{
		return current_month;
	}

	public String getTotal_spend_amount ()
	{
		return total_spend_amount;
	}

	public List<Transactions> getTransactions ()
	{
		return transactions;
	}

	public void setCurrent_month (String current_month)
	{
		this.current_month = current_month;
	}

	public void setTotal_spend_amount (String total_spend_amount)
	{
		this.total_spend_amount = total_spend_amount;
	}

	public void setTransactions (List<Transactions> transactions)
	{
		this.transactions = transactions;
	}

	@Override
	public String toString()
	{
		// Prints all three fields, and the list prints through each Transactions toString.
		return "ClassPojo [current_month = "+current_month+", transactions = "+transactions+", total_spend_amount = "+total_spend_amount+"]";
	}
}
