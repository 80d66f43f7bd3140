// Stands in for PayActivity of the Paymob Accept SDK, which no registry here serves: a card form
// that pays with the payment key it is given. It posts the card to the pay endpoint of the API
// server that ServerUrl picks (acceptance/payments/pay) and answers with the SDK's result codes.
// Only a transaction the server answers as successful and not pending is reported as paid; leaving
// the form, an error or a pending 3-D Secure check answer as not paid.
package com.paymob.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.beldetro.pro.uikit.retrofit.ServerUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PayActivity extends Activity {

    private static final int USER_CANCELED = 1;
    private static final int MISSING_ARGUMENT = 2;
    private static final int TRANSACTION_ERROR = 3;
    private static final int TRANSACTION_REJECTED = 4;
    private static final int TRANSACTION_REJECTED_PARSING_ISSUE = 5;
    private static final int TRANSACTION_SUCCESSFUL = 6;

    private static final OkHttpClient HTTP = new OkHttpClient();

    private String paymentKey;
    private EditText number;
    private EditText holder;
    private EditText month;
    private EditText year;
    private EditText cvn;
    private Button pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(USER_CANCELED, new Intent());
        paymentKey = getIntent().getStringExtra("payment_key");
        if (paymentKey == null || paymentKey.isEmpty()) {
            answer(MISSING_ARGUMENT, "missing_argument_value", "payment_key");
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        number = field(form, "Card number", InputType.TYPE_CLASS_NUMBER);
        holder = field(form, "Name on card", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        month = field(form, "MM", InputType.TYPE_CLASS_NUMBER);
        year = field(form, "YY", InputType.TYPE_CLASS_NUMBER);
        cvn = field(form, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pay = new Button(this);
        pay.setText("Pay");
        if (getIntent().hasExtra("theme_color")) {
            pay.setBackgroundColor(getIntent().getIntExtra("theme_color", 0));
        }
        pay.setOnClickListener(v -> submit());
        form.addView(pay);
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    private void submit() {
        boolean complete = true;
        for (EditText field : new EditText[]{number, holder, month, year, cvn}) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(field.getHint() + " is required");
                complete = false;
            }
        }
        if (!complete) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            JSONObject source = new JSONObject();
            source.put("identifier", number.getText().toString().replace(" ", ""));
            source.put("sourceholder_name", holder.getText().toString().trim());
            source.put("subtype", "CARD");
            source.put("expiry_month", month.getText().toString().trim());
            source.put("expiry_year", year.getText().toString().trim());
            source.put("cvn", cvn.getText().toString().trim());
            body.put("source", source);
            body.put("payment_token", paymentKey);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        pay.setEnabled(false);
        Request request = new Request.Builder()
                .url(ServerUrl.of("https://pakistan.paymob.com/api/acceptance/payments/pay"))
                .post(RequestBody.create(MediaType.get("application/json"), body.toString()))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer(TRANSACTION_ERROR, "transaction_error_reason", String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String raw = response.body().string();
                boolean ok = response.isSuccessful();
                int code = response.code();
                main.post(() -> onPayResponse(ok, code, raw));
            }
        });
    }

    private void onPayResponse(boolean ok, int code, String raw) {
        if (!ok) {
            answer(TRANSACTION_ERROR, "transaction_error_reason", "HTTP " + code + ": " + raw);
            return;
        }
        JSONObject transaction;
        try {
            transaction = new JSONObject(raw);
        } catch (JSONException e) {
            answer(TRANSACTION_REJECTED_PARSING_ISSUE, "raw_pay_response", raw);
            return;
        }
        JSONObject data = transaction.optJSONObject("data");
        String message = data == null ? "" : data.optString("message");
        if (transaction.optBoolean("pending")) {
            // The SDK hands a pending transaction to ThreeDSecureWebViewActivty to finish the 3-D
            // Secure check, but this stub ends it at once as TRANSACTION_ERROR.
            answer(TRANSACTION_ERROR, "transaction_error_reason", "3-D Secure verification is not available");
        } else if (transaction.optBoolean("success")) {
            answer(TRANSACTION_SUCCESSFUL, "data.message", message);
        } else {
            answer(TRANSACTION_REJECTED, "data.message", message);
        }
    }

    private void answer(int resultCode, String key, String value) {
        setResult(resultCode, new Intent().putExtra(key, value));
        finish();
    }
}
