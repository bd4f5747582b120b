/*
 * Draws extra blocks of a large label on top of the layout it extends, using the inherited
 * printer, page sizes and print entity. Every y position is (firstPagerHeight + row) * 8, so rows
 * count from the end of the first part and each row moves 8 units down. printThirdPagerLine keeps
 * the parent's lines and adds a grid, and printThirdPagerText fills that grid without calling the
 * parent's version. printBigCustomize also replaces the parent's drawing entirely.
 */
package com.brivitro.bluetoothlibrary.large;

import android.content.Context;

import com.brivitro.utils.common.StringUtils;

import device.printer.api.LabelPrinter;

public class LargeThreePageImpl extends LargeTwoPageImpl {

	public LargeThreePageImpl(LabelPrinter printer, Context context) {
		super(printer, context);
	}

	@Override
	public void printBigCustomize(){
		// Goods name and remark share the left column, x 16 to 248. The hint fills x 264 to 592,
		// above the signature row at row 106.
		printer.drawBlockText(16, (firstPagerHeight + 89) * 8, 248, (firstPagerHeight + 97) * 8,
				"品名:" + mPrintEntity.getGoodsName(), 24, 0, false, false);
		printer.drawBlockText(16, (firstPagerHeight + 96) * 8, 248, (firstPagerHeight + 111) * 8,
				"备注:" + mPrintEntity.getRemark(), 24, 0, false, false);

		printer.drawBlockText(264, (firstPagerHeight + 88) * 8, 592, (firstPagerHeight + 107) * 8,
				mPrintEntity.getHint(), 24, 0, false, false);
		printer.drawText(280, (firstPagerHeight + 106) * 8, "签收人:", 24, 0, 1, false, false);
		printer.drawText(480, (firstPagerHeight + 106) * 8, "已验视", 24, 0, 1, false, false);
	}

	@Override
	public void printThirdPagerLine(){
		// The parent's lines come first. The new horizontals at rows 148 and 168 span the full
		// width, while row 158 stops at x 560, so the fee column on the right stays one undivided
		// cell.
		super.printThirdPagerLine();
		printer.drawLine(1, 0, (firstPagerHeight + 148) * 8, pageWidth, (firstPagerHeight + 148) * 8, true);
		printer.drawLine(1, 0, (firstPagerHeight + 158) * 8, 560, (firstPagerHeight + 158) * 8, true);
		printer.drawLine(1, 0, (firstPagerHeight + 168) * 8, pageWidth, (firstPagerHeight + 168) * 8, true);
		printer.drawLine(1, 80, (firstPagerHeight + 148) * 8, 80, (firstPagerHeight + 168) * 8, true);
		printer.drawLine(1, 560, (firstPagerHeight + 148) * 8, 560, (firstPagerHeight + 168) * 8, true);
		// From row 168 to the page bottom, x 400 splits the goods-name block (which ends at x 384)
		// from the remark block (which starts at x 416).
		printer.drawLine(1, 400, (firstPagerHeight + 168) * 8, 400, pageHeight, true);
	}

	@Override
	public void printThirdPagerText(){
		printer.drawText(16, (firstPagerHeight + 141) * 8, "示例物流", 48, 0, 1, false, false);
		printer.drawText(216, (firstPagerHeight + 142) * 8, mPrintEntity.getRecordingTime(), 32, 0, 0, false, false);
		printer.drawBarcode(528, (firstPagerHeight + 141) * 8, mPrintEntity.getBarcode(), 0, 0, 2, 30);
		printer.drawText(536, (firstPagerHeight + 145) * 8, addSpace2Barcode2(mPrintEntity.getBarcode()), 24, 0, 0, false, false);

		printer.drawText(16, (firstPagerHeight + 150) * 8, "收", 48, 0, 0, false, false);
		// The +4 starts the name 4 units below the row-148 grid line; the sender name at row 158
		// uses the same offset.
		printer.drawText(96, (firstPagerHeight + 148) * 8 + 4, mPrintEntity.getReceiverUnencrypted(), 32, 0, 0, false, false);
		printer.drawBlockText(96, (firstPagerHeight + 152) * 8, 544, (firstPagerHeight + 160) * 8,
				mPrintEntity.getReceiverAddress(), 24, 0, false, false);
		printer.drawText(16, (firstPagerHeight + 160) * 8, "寄", 48, 0, 0, false, false);
		printer.drawText(96, (firstPagerHeight + 158) * 8 + 4, mPrintEntity.getSend(), 32, 0, 0, false, false);
		printer.drawBlockText(96, (firstPagerHeight + 162) * 8, 544, (firstPagerHeight + 170) * 8,
				mPrintEntity.getSendAddress(), 24, 0, false, false);

		// A blank value prints only the label. Otherwise the weight gets a kg suffix and each
		// amount a currency-sign prefix, so a weight of "2.5" prints 计费重量:2.5kg.
		printer.drawText(568, (firstPagerHeight + 149) * 8, "计费重量:" + (StringUtils.isBlank(mPrintEntity.getWeight()) ? "" : mPrintEntity.getWeight() + "kg"), 24, 0, 0, false, false);
		printer.drawText(568, (firstPagerHeight + 154) * 8, "声明价值:" + (StringUtils.isBlank(mPrintEntity.getApplyValue()) ? "" : "\uffe5" + mPrintEntity.getApplyValue()), 24, 0, 0, false, false);
		printer.drawText(568, (firstPagerHeight + 159) * 8, "代收金额:" + (StringUtils.isBlank(mPrintEntity.getCollectionAmount()) ? "" : "\uffe5" + mPrintEntity.getCollectionAmount()), 24, 0, 0, false, false);
		// Only one freight line is drawn at row 164. The arrival fee wins over the monthly fee,
		// and the cash-paid line is used when neither flag is set.
		if (mPrintEntity.isArrivalFee()) {
			printer.drawText(568, (firstPagerHeight + 164) * 8, "到付运费:" + (StringUtils.isBlank(mPrintEntity.getArrivalFee()) ? "" : "\uffe5" + mPrintEntity.getArrivalFee()), 24, 0, 0, false, false);
		} else if (mPrintEntity.isMonthFee()) {
			printer.drawText(568, (firstPagerHeight + 164) * 8, "月结运费:" + (StringUtils.isBlank(mPrintEntity.getMonthFee()) ? "" : "\uffe5" + mPrintEntity.getMonthFee()), 24, 0, 0, false, false);
		} else {
			printer.drawText(568, (firstPagerHeight + 164) * 8, "现付运费:" + (StringUtils.isBlank(mPrintEntity.getDeliveryFee()) ? "" : "\uffe5" + mPrintEntity.getDeliveryFee()), 24, 0, 0, false, false);
		}

		printer.drawBlockText(16, (firstPagerHeight + 168) * 8 + 4, 384, pageHeight,
				"品名:" + mPrintEntity.getGoodsName(), 24, 0, false, false);
		printer.drawBlockText(416, (firstPagerHeight + 168) * 8 + 4, pageWidth - 16, pageHeight,
				"备注:" + mPrintEntity.getRemark(), 24, 0, false, false);
	}
}
