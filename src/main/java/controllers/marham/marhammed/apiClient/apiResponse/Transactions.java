/*
 * One wallet transaction held as a serializable bean. The amount, dates and wallet text are
 * strings; the ids are numbers; there is a CreditCategory object alongside its id and name; and
 * hasDateChanged is a separate string flag. Each field has a plain getter and setter with no
 * checks, so any value, including null for the object fields, is stored as given.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Transactions implements Serializable
{
	/**
	 * The amount is kept as a string, so no arithmetic or rounding happens in this class.
	 */
	private String amount;
	private CreditCategory credit_category;
	private int user_id;
	private String program_id;
	private int credit_with_drawable;
	private String credit_category_name;
	private String wallet_text;
	private int id;
	private int credit_category_id;
	private String transaction_type;
	private long order_id;
	private String formatted_date;
	/**
	 * Starts as an empty string rather than null, so the getter returns a non-null value until a
	 * setter stores null.
	 */
	private String hasDateChanged = "";

	public String getAmount ()
	{
		return amount;
	}

	public CreditCategory getCredit_category ()
	{
		return credit_category;
	}

	public int getCredit_category_id ()
	{
		return credit_category_id;
	}

	public String getCredit_category_name ()
	{
		return credit_category_name;
	}

	public int getCredit_with_drawable ()
	{
		return credit_with_drawable;
	}

	public String getFormatted_date ()
	{
		return formatted_date;
	}

	public String getHasDateChanged() {
		return hasDateChanged;
	}

	public int getId ()
	{
		return id;
	}

	public long getOrder_id ()
	{
		return order_id;
	}

	public String getProgram_id ()
	{
		return program_id;
	}

	public String getTransaction_type ()
	{
		return transaction_type;
	}

	public int getUser_id ()
	{
		return user_id;
	}

	public String getWallet_text ()
	{
		return wallet_text;
	}

	public void setAmount (String amount)
	{
		this.amount = amount;
	}

	public void setCredit_category (CreditCategory credit_category)
	{
		this.credit_category = credit_category;
	}

	public void setCredit_category_id (int credit_category_id)
	{
		this.credit_category_id = credit_category_id;
	}

	public void setCredit_category_name (String credit_category_name)
	{
		this.credit_category_name = credit_category_name;
	}

	public void setCredit_with_drawable (int credit_with_drawable)
	{
		this.credit_with_drawable = credit_with_drawable;
	}

	public void setFormatted_date (String formatted_date)
	{
		this.formatted_date = formatted_date;
	}

	public void setHasDateChanged(String hasDateChanged) {
		this.hasDateChanged = hasDateChanged;
	}

	public void setId (int id)
	{
		this.id = id;
	}

	/**
	 * order_id is a long, but this setter takes an int that Java widens, so any value set here
	 * lies within the int range.
	 */
	public void setOrder_id (int order_id)
	{
		this.order_id = order_id;
	}

	public void setProgram_id (String program_id)
	{
		this.program_id = program_id;
	}

	public void setTransaction_type (String transaction_type)
	{
		this.transaction_type = transaction_type;
	}

	public void setUser_id (int user_id)
	{
		this.user_id = user_id;
	}

	public void setWallet_text (String wallet_text)
	{
		this.wallet_text = wallet_text;
	}

	@Override
	public String toString()
	{
		// Prints every field except hasDateChanged; credit_category prints through its own
		// toString.
		return "ClassPojo [amount = "+amount+", credit_category = "+credit_category+", user_id = "+user_id+", program_id = "+program_id+", credit_with_drawable = "+credit_with_drawable+", credit_category_name = "+credit_category_name+", wallet_text = "+wallet_text+", id = "+id+", credit_category_id = "+credit_category_id+", transaction_type = "+transaction_type+", order_id = "+order_id+", formatted_date = "+formatted_date+"]";
	}
}
