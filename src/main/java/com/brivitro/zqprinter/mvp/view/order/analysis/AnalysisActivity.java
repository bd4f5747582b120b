/*
 * Collects pasted address text, splits it into non-empty entries capped at 50, and sends them to
 * the presenter for parsing as one semicolon-joined string. A text watcher keeps the count label,
 * the clear row and the parse button in step with the text. It also rebuilds the shared addresses
 * list and addressBuilder, which the click handler and showAnalysis later read. When the presenter
 * calls showAnalysis, the parsed response and the raw entries either go back to the caller as
 * result 5 (when opened with editChecked) or go on to CheckAdressInfoActivity, whose result 5 is
 * passed straight up.
 */
package com.brivitro.zqprinter.mvp.view.order.analysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.print.R;
import com.brivitro.utils.common.Validator;
import com.brivitro.zqprinter.api.entity.request.AnalysisRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnalysisActivity extends BaseBizActivity implements PrintView {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.et_info)
    EditText etInfo;

    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Created in initView with this activity as its view; showAnalysis is the only callback that
     * does anything here.
     */
    private PrintActions presenter;
    private Context context;

    private String address;
    /**
     * When true, parse results go back to the caller instead of opening the check screen.
     */
    private boolean editChecked;

    /**
     * The non-empty pieces of the current text, rebuilt on every edit; the next screen pairs entry
     * i with parsed item i.
     */
    private List<String> addresses = new ArrayList<>();
    /**
     * Stays null until the first non-empty edit; after that it holds each entry followed by ';'.
     */
    private StringBuilder addressBuilder;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    private void addInputListener() {
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text only hides the clear row and disables the button; addresses and
                // addressBuilder keep their previous contents.
                if (TextUtils.isEmpty(editable)) {

                    llClear.setVisibility(View.GONE);

                    tvAnalysis.setEnabled(false);
                    tvAnalysis.setBackgroundResource(R.drawable.shape_btn_gray);

                } else {

                    llClear.setVisibility(View.VISIBLE);


                    String s = editable.toString();


                    // The separator regex comes from Validator; two adjacent separators produce an
                    // empty piece, which the loop below filters out.
                    String[] split = s.split(Validator.getSeparatorPattern());

                    addresses.clear();
                    addressBuilder = new StringBuilder();

                    // Example: if split yields ["A", "", "B"], the empty piece is skipped,
                    // addresses becomes [A, B], addressBuilder becomes "A;B;" and the label shows
                    // 2 followed by the suffix.
                    for (int i = 0; i < split.length; i++) {
                        String s1 = split[i];
                        if (!TextUtils.isEmpty(s1)) {
                            addresses.add(s1);
                            addressBuilder.append(s1 + ";");
                        }
                    }

                    tvCount.setText(addresses.size() + "条");

                    // The isEnabled check shows the toast only when the button goes from enabled
                    // to disabled, so typing further past the limit does not repeat it.
                    if (addresses.size() > 50 && tvAnalysis.isEnabled()) {

                        ToastUtil.showError(context, "粘贴地址超过50条，请删减后解析");

                        tvAnalysis.setEnabled(false);
                        tvAnalysis.setBackgroundResource(R.drawable.shape_btn_gray);

                    }

                    // Text made only of separators leaves nothing to send.
                    if (addresses.isEmpty()) {

                        tvAnalysis.setEnabled(false);
                        tvAnalysis.setBackgroundResource(R.drawable.shape_btn_gray);

                    }

                    // Re-enables only for 1 to 50 entries while the button is disabled; for
                    // example, trimming 51 entries to 50 turns it blue again.
                    if (!addresses.isEmpty() && addresses.size() <= 50 && !tvAnalysis.isEnabled()) {

                        tvAnalysis.setEnabled(true);
                        tvAnalysis.setBackgroundResource(R.drawable.shape_btn_full_blue);

                    }

                }


            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        presenter = new AddressPresenterImpl(this);


        // The watcher is attached before setText so that the prefilled text is split and counted,
        // and the button state set, just as if it had been typed.
        addInputListener();


        editChecked = getIntent().getBooleanExtra("editChecked", false);

        address = getIntent().getStringExtra("adress");

        etInfo.setText(address);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 5 from CheckAdressInfoActivity (request 5) is forwarded with the same code and
        // data, so this screen's caller receives the confirmed list.
        if (resultCode == 5) {

            setResult(5, data);
            finish();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analysis;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_analysis, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_analysis:


                AnalysisRequest request = new AnalysisRequest();

                // Sends the string built at the last edit, not the raw text, so separators are
                // normalised to ';'.
                request.setAddress(addressBuilder.toString());

                presenter.requestAnalysis(request);

                break;

            case R.id.tv_clear:
                etInfo.getText().clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAnalysis(AnalysisResponse bean) {
        Intent intent = new Intent(this, CheckAdressInfoActivity.class);

        // CheckAdressInfoActivity reads this list back with getSerializableExtra("adress") and
        // pairs it by index with the response items.
        intent.putExtra("adress", (Serializable) addresses);
        // The checkbox state becomes the initial checked flag of every entry on the next screen.
        intent.putExtra("checked", check.isChecked());
        intent.putExtra("response", bean);
        // With editChecked, the same three extras go back as result 5; these are the keys
        // CheckAdressInfoActivity reads in its result-5 branch.
        if (editChecked) {
            setResult(5, intent);
            finish();
        } else {
            startActivityForResult(intent, 5);
        }

    }

    /**
     * This and the following PrintView callbacks have empty bodies on this screen.
     */
    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showMessage2(String msg2) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse bean) {

    }

    @Override
    public void showPrintImage(final Bitmap finalBitmap, byte[] printImg, boolean isMobile, String printType) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse address) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse info, String addressType) {
    }


    @Override
    public void showOrderCreated(AddOrderResponse bean) {

    }


    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> items) {

    }

    @Override
    public void showProgress(int newProgress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showAddress(String from, String flag, String type) {

    }


}
