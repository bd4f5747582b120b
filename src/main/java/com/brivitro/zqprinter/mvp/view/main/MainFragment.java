/*
 * Runs the home screen: a banner carousel, two shortcut grids that open other screens, a printer
 * status card and a bill account card. onActivityCreated builds the toolbar and grids, creates the
 * presenter and registers the paper receiver, which onDestroy unregisters. Each onResume rereads
 * stored device info into registerInfo, repaints the printer card, banner and bill card, then asks
 * the presenter and the view model for fresh account data. Results return through
 * onRegisterInfoLoaded and the sheet observer. Bluetooth connection events also repaint the
 * printer card. registerInfo is the shared state that the banner, the bill card and the add-bill
 * click all read.
 */
package com.brivitro.zqprinter.mvp.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.brivitro.base.BaseFragment;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.bluetooth.entity.ConnectInfo;
import com.brivitro.bluetooth.util.BluetoothDeviceKt;
import com.brivitro.bluetooth.util.ConnectionManagerHelper;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.SheetResp;
import com.brivitro.login.contract.DeviceInfoView;
import com.brivitro.login.contract.LoginRegisterView;
import com.brivitro.login.presenter.DeviceInfoPresenter;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.viewmodel.BillAccountViewModel;
import com.brivitro.print.middle.bluetooth.BluetoothManager;
import com.brivitro.print.middle.bluetooth.BluetoothSearchEntity;
import com.brivitro.print.mvp.view.ShowQRCodeActivity;
import com.brivitro.print.mvp.view.WaitForPrintBusinessActivity;
import com.brivitro.scannerprint.ScannerActivity;
import com.brivitro.web.mvp.view.BillBusinessActivity;
import com.brivitro.web.mvp.view.WebBusinessActivity;
import com.brivitro.print.middle.R;
import com.brivitro.zqprinter.api.entity.response.GridItem;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.mvp.view.home.BillAccountManagerActivity;
import com.brivitro.zqprinter.mvp.view.main.adapter.GridAdapter;
import com.brivitro.zqprinter.mvp.view.order.NewOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The view model supplies the sheet LiveData. Implementing LoginRegisterView lets the presenter
 * call back into onRegisterInfoLoaded and hideLoading.
 */
public class MainFragment extends BaseFragment<BillAccountViewModel> implements LoginRegisterView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.first_recycle)
    RecyclerView firstRecycle;
    @BindView(R.id.second_recycle)
    RecyclerView secondRecycle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.add_print)
    LinearLayout addPrint;
    @BindView(R.id.printer_info)
    LinearLayout printerInfo;
    @BindView(R.id.print_manager)
    LinearLayout printManager;
    @BindView(R.id.setPaper)
    LinearLayout setPaper;
    @BindView(R.id.add_bill)
    LinearLayout addBill;
    @BindView(R.id.bill_info)
    LinearLayout bill_info;
    @BindView(R.id.printerName)
    TextView printerName;
    @BindView(R.id.paperNum)
    TextView paperNum;
    @BindView(R.id.billAccout)
    TextView billAccout;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.tv_account_flag)
    TextView tvAccountFlag;

    /**
     * Rebuilt from scratch on every initBanner call, so it never keeps entries from an earlier
     * refresh.
     */
    private ArrayList<String> bannerImages;
    private ArrayList<GridItem> firstItems;
    private GridAdapter firstAdapter;
    /**
     * Last known registration info, either read from AppSettings in refreshData or delivered by
     * the presenter; it may be null, which initBanner handles.
     */
    private GetRegisterInfoResponse registerInfo;
    /**
     * One receiver instance per fragment, so the same object is passed to registerReceiver and to
     * unregisterReceiver.
     */
    private PaperCountReceiver paperReceiver = new PaperCountReceiver();
    /**
     * Holds a DeviceInfoPresenter; the only call made on it is onDeviceInfoStart, from
     * loadSheetInfo.
     */
    private DeviceInfoView presenter;
    private ArrayList<GridItem> secondItems;
    private GridAdapter secondAdapter;

    /**
     * Runs on every refresh, so the carousel restarts with whatever images registerInfo holds at
     * that moment.
     */
    private void initBanner() {

        bannerImages = new ArrayList<>();
        // Two fallback images are shown when there is no info, no image list or an empty list;
        // otherwise there is one image per ImgShowsBean, in list order.
        if (registerInfo == null || registerInfo.getImgShows() == null || registerInfo.getImgShows().size() == 0) {
            bannerImages.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
            bannerImages.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        } else {
            for (GetRegisterInfoResponse.ImgShowsBean bean : registerInfo.getImgShows()) {
                bannerImages.add(bean.getImgAccessAddress());
            }
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerImages);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // 默认图片没有跳转地址
                        if (registerInfo == null || registerInfo.getImgShows() == null
                                || position >= registerInfo.getImgShows().size()) {
                            return;
                        }
                        WebBusinessActivity.startWeb(getContext(), "", registerInfo.getImgShows().get(position).getImgCallbackAddress());
                    }
                })
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    //Glide 加载图片简单用法
    private class GlideImageLoader extends ImageLoader {
        private static final long serialVersionUID = -4021754355730976402L;

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because bannerImages only ever contains strings.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * Builds the three upper shortcuts; the click handler picks a target by index, so the add
     * order here must match its branches.
     */
    private void initFirstGrid() {
        firstItems = new ArrayList<>();

        firstItems.add(new GridItem(R.mipmap.scanner, getString(R.string.scanner_billcode)));
        firstItems.add(new GridItem(R.mipmap.send_qr, getString(R.string.send_qr)));
        firstItems.add(new GridItem(R.mipmap.new_order, getString(R.string.order_new)));

        firstAdapter = new GridAdapter(R.layout.bill_account_item, firstItems);
        firstAdapter.openLoadAnimation(3);
        firstAdapter.setEnableLoadMore(false);

        // A three-column grid, typed as its LinearLayoutManager superclass so the vertical
        // orientation can be set on it.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        firstRecycle.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        firstRecycle.setAdapter(firstAdapter);

        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the scanner, 1 the QR code screen and 2 the new order screen,
                // following the add order above.
                if (position == 0) {
                    Intent intent = new Intent(getContext(), ScannerActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getContext(), ShowQRCodeActivity.class);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(getContext(), NewOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initGrids() {
        initFirstGrid();
        initSecondGrid();
    }

    // 对账单管理和打印队列
    private void initSecondGrid() {
        secondItems = new ArrayList<>();

        secondItems.add(new GridItem(R.mipmap.print_queue, getString(R.string.print_queue)));
        secondItems.add(new GridItem(R.mipmap.ic_bill_manager, getString(R.string.bill_manager)));
        secondAdapter = new GridAdapter(R.layout.bill_account_item, secondItems);
        secondAdapter.openLoadAnimation(3);
        secondAdapter.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        secondRecycle.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        secondRecycle.setAdapter(secondAdapter);

        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the print queue; position 1 opens the statement page in a web
                // screen.
                if (position == 0) {
                    Intent intent = new Intent(getContext(), WaitForPrintBusinessActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    // 对账单管理
                    BillBusinessActivity.startBill(getContext(), "对账单",
                            "https://ems.example/statement/#/accountList",
                            AppSettings.getInstance().getToken());
                }
            }
        });
    }

    /**
     * The title is blanked so only the custom toolbarTitle text shows. The cast assumes the host
     * activity is an AppCompatActivity.
     */
    private void initToolbar() {
        toolbarTitle.setText(R.string.app_name);
        toolbar.setTitle("");
        setHasOptionsMenu(true);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        toolbarLeftImv.setVisibility(View.GONE);//隐藏返回键
    }

    /**
     * Both observers are bound to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    @Override
    protected void dataBindView() {
        super.dataBindView();
        viewModel.sheet.observe(this, sheetResp -> {
            updateAccountFlag(sheetResp);
        });
        BluetoothManager.getConnectStatus().observe(this, connected -> {
            onConnectStatusChanged(connected);
        });
    }

    private void updateAccountFlag(SheetResp sheetResp) {
        // Comparing against the literal shows the flag only for bill type "2"; any other value,
        // null included, hides it without a null check.
        if ("2".equals(sheetResp.getBillGetType())) {
            tvAccountFlag.setVisibility(View.VISIBLE);
        } else {
            tvAccountFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Only a Connection status triggers a repaint; any other status leaves the printer card as it
     * is until the next refresh.
     */
    private void onConnectStatusChanged(BluetoothSearchEntity.Status status) {
        if (status instanceof BluetoothSearchEntity.Status.Connection) {
            updatePrinterInfo();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The presenter must exist before onResume, which reaches presenter.onDeviceInfoStart
        // through refreshData and loadSheetInfo.
        super.onActivityCreated(savedInstanceState);
        // initGrids needs the bound RecyclerViews, and the presenter must exist before the first
        // onResume reaches loadSheetInfo.
        initToolbar();
        initGrids();
        presenter = new DeviceInfoPresenter(this);
        registerPaperReceiver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }


    public static MainFragment newInstance(GetRegisterInfoResponse registerInfo) {

        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onActivityCreated and runs before super so the context is
        // still available.
        unregisterPaperReceiver();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads local info first, then starts the remote sheet
        // request.
        refreshData();
        viewModel.loadSheet();
    }

    /**
     * registerInfo is set before refreshPageViews because both the banner and the bill card read
     * it.
     */
    private void refreshData() {
        setRegisterInfo(AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class));
        updatePrinterInfo();
        refreshPageViews();
        loadSheetInfo();
    }

    @Override
    public void onRegisterInfoLoaded(GetRegisterInfoResponse registerInfo) {
        setRegisterInfo(registerInfo);
        refreshPageViews();
    }

    private void refreshPageViews() {
        initBanner();
        updateBillInfo();
    }

    /**
     * Both actions reach the receiver, but onReceive acts only on the paper count one.
     */
    private void registerPaperReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wifi.state_change");
        intentFilter.addAction("com.paper.count_change");
        getContext().registerReceiver(paperReceiver, intentFilter);
    }

    private void unregisterPaperReceiver() {
        getContext().unregisterReceiver(paperReceiver);
    }

    // 获取账号的一些信息
    private void loadSheetInfo() {
        presenter.onDeviceInfoStart(getContext());
    }

    /**
     * An empty partner id shows the add-bill entry. Otherwise it shows the account and
     * "company-site", for example company "A" and site "B" give "A-B".
     */
    private void updateBillInfo() {
        if (TextUtils.isEmpty(registerInfo.getParnterId())) {
            addBill.setVisibility(View.VISIBLE);
            bill_info.setVisibility(View.GONE);
        } else {
            addBill.setVisibility(View.GONE);
            bill_info.setVisibility(View.VISIBLE);
            billAccout.setText(registerInfo.getParnterId());
            company.setText(registerInfo.getExpressCompanyName() + "-" + registerInfo.getSiteName());
        }
    }

    /**
     * 更新打印机信息
     */
    private void updatePrinterInfo() {
        // Priority order: a connected Bluetooth printer, then a stored cloud printer config, and
        // otherwise only the add-printer entry.
        List<ConnectInfo> devices = ConnectionManagerHelper.getConnectedDevices();
        if (!devices.isEmpty()) {
            printManager.setVisibility(View.VISIBLE);
            setPaper.setVisibility(View.VISIBLE);
            addPrint.setVisibility(View.GONE);

            // With several connected devices, only the first one in the list is shown.
            String mac = devices.get(0).getMac();
            // The display name is a name saved under the MAC key, then the Bluetooth device name,
            // and finally the MAC itself.
            String printerName = AppSettings.getInstance().getString(mac);
            if (TextUtils.isEmpty(printerName)) {
                printerName = BluetoothDeviceKt.getDeviceName(mac);
            }
            if (TextUtils.isEmpty(printerName)) {
                printerName = mac;
            }
            String name = printerName;
            // Names longer than eight characters are cut, for example "PrinterABCD" becomes
            // "PrinterA...".
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }

            // Appends the last five MAC characters with colons stripped, so "00:11:22:33:44:55"
            // gives "4455".
            this.printerName.setText("蓝牙打印机(" +
                    name + " " + mac.substring(mac.length() - 5).replace(":", "") + ")");
            this.paperNum.setText(AppSettings.getInstance().getPrintCount() + "");
        } else {
            PrintConfig2 remoteConfig = AppSettings.getInstance().getRemoteDevice();
            if (remoteConfig != null) {
                printManager.setVisibility(View.VISIBLE);
                setPaper.setVisibility(View.GONE);
                addPrint.setVisibility(View.GONE);

                // A cloud printer shows its address, cut to eight characters plus "..."; only if
                // the address is empty does it fall back to the name, which is left uncut. The
                // paper count is shown as "--" and the paper entry is hidden.
                String name = remoteConfig.getAddress();
                if (TextUtils.isEmpty(name)) {
                    name = remoteConfig.getName();
                } else {
                    if (name.length() > 8) {
                        name = name.substring(0, 8) + "...";
                    }
                }

                this.printerName.setText("云打印机" + "(" + name + ")");
                this.paperNum.setText("--");
            } else {
                addPrint.setVisibility(View.VISIBLE);
                printManager.setVisibility(View.GONE);
                setPaper.setVisibility(View.GONE);
            }
        }

    }

    public void setRegisterInfo(GetRegisterInfoResponse registerInfo) {
        this.registerInfo = registerInfo;
    }

    @OnClick({R.id.add_print, R.id.print_manager, R.id.setPaper, R.id.add_bill, R.id.bill_info})
    public void onViewClicked(View view) {
        // Both entries open the same Bluetooth screen with "ignore" set to false.
        switch (view.getId()) {
            case R.id.print_manager:
            case R.id.add_print:
                Intent intent = new Intent(getContext(), BluetoothActivity.class);
                intent.putExtra("ignore", false);
                startActivity(intent);
                break;
            case R.id.setPaper:
                // Paper replacement is only offered for a Bluetooth printer; with a cloud config
                // stored the click does nothing.
                if (AppSettings.getInstance().getRemoteDevice() != null) {
                    return;
                }
                // On confirm, stored info is reread and the printer card repainted so the new
                // paper count appears.
                CommonDialogs.showReplacePaperDialog(getContext(), new DialogCallback() {
                    @Override
                    public void sureButton(String[] loginSuccess, DialogInterface dialogInterface) {
                        // 初始化数据
                        setRegisterInfo(AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class));
                        updatePrinterInfo();
                    }

                    @Override
                    public void cancelButton() {
                    }

                    @Override
                    public void forgetButton() {

                    }
                });
                break;
            case R.id.add_bill:
                // Passes the device admin from registerInfo as "phone" with request code 1; when
                // the user returns, onResume refreshes the bill card anyway.
                Intent choiceIntent = new Intent(getContext(), BillcodeAccountChoiceActivity.class);
                choiceIntent.putExtra("phone", registerInfo.getDeviceAdmin());
                choiceIntent.putExtra("manager", true);
                startActivityForResult(choiceIntent, 1);
                break;
            case R.id.bill_info:
                Intent intent1 = new Intent(getContext(), BillAccountManagerActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Ignores a null context and every action except the paper count change. A missing "count"
     * extra reads as 0, and the label only changes while YunPrintManager reports a connection.
     */
    class PaperCountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || !"com.paper.count_change".equals(intent.getAction())) {
                return;
            }

            int count = intent.getIntExtra("count", 0);
            int task = intent.getIntExtra("task", 0);
            if (YunPrintManager.getInstance(context).isConnect()) {
                paperNum.setText(count + "");
            }
        }
    }
}
