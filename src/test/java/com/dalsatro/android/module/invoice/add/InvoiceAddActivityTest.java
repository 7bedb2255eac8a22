/*
 * Tests InvoiceAddActivity for both adding and editing. A VAT invoice is refused until both the
 * company name and the taxpayer code are filled in. A successful save closes the screen and writes
 * to the server state. When opened with an invoice_info extra, the form is filled from that
 * invoice, and saving updates it in place.
 */
package com.dalsatro.android.module.invoice.add;

import android.content.Intent;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.InvoiceBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InvoiceAddActivityTest extends MemberTestCase {

    @Test
    public void addsAVatInvoice() {
        loginAsTester();
        InvoiceAddActivity screen = Robolectric.buildActivity(InvoiceAddActivity.class).setup().get();
        // Choosing VAT makes the company name and code required; only the name is filled here, so
        // the first save must be refused.
        screen.rbVat.setChecked(true);
        screen.etInvoiceCompany.setText("示例科技有限公司");
        screen.findViewById(R.id.tv_save).performClick();
        waitForToast("请输入单位名称和纳税人识别号");
        screen.etInvoiceCompanyCode.setText("91110000X");
        screen.findViewById(R.id.tv_save).performClick();
        // The screen finishing shows that the save went through; the success toast is checked
        // afterwards.
        waitFor(screen::isFinishing);
        waitForToast("添加成功");
        // invoice_state 2 is what the server stores for the VAT choice made above, and the edit
        // case below stores 1 with VAT left unchecked.
        assertTrue(server.state().invoices.stream().anyMatch(i -> i.member_id == 1 && i.invoice_state == 2
                && "示例科技有限公司".equals(i.invoice_company) && "91110000X".equals(i.invoice_company_code)));
    }

    @Test
    public void editsTheInvoiceItWasSent() {
        loginAsTester();
        // The invoice is built with id 1, so the save must update the server's existing invoice 1;
        // state 1 leaves the VAT button unchecked.
        InvoiceBean.InvoiceListBean invoice = new InvoiceBean.InvoiceListBean();
        invoice.invoice_id = "1";
        invoice.invoice_state = 1;
        invoice.invoice_title = "个人";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceAddActivity.class)
                .putExtra("invoice_info", invoice).putExtra("title", "修改发票");
        InvoiceAddActivity screen = Robolectric.buildActivity(InvoiceAddActivity.class, intent).setup().get();
        assertEquals("个人", screen.etInvoiceTitle.getText().toString());
        assertFalse(screen.rbVat.isChecked());
        screen.etInvoiceTitle.setText("张三");
        screen.findViewById(R.id.tv_save).performClick();
        waitFor(screen::isFinishing);
        // The same invoice id is updated and keeps state 1, rather than a new invoice being added.
        ShopState.Invoice saved = server.state().invoices.stream().filter(i -> i.invoice_id == 1).findFirst().get();
        assertEquals("张三", saved.invoice_title);
        assertEquals(1, saved.invoice_state);
    }
}
