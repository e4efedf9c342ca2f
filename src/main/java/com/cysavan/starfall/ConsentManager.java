/*
 * Runs a two-stage request flow during construction. First, consentInfo gets an update with the
 * built parameters. Then, when its a() check returns true, a form is loaded, and it is shown when
 * consentInfo.c() returns 2. Errors from loading or showing the form both call requestConsent
 * again, so a failure leads to another load attempt.
 */
package com.cysavan.starfall;

import android.app.Activity;
import android.widget.Toast;

public class ConsentManager {
    private RandomUtil logger = RandomUtil.getInstance();
    private Activity activity;
    private c.a.a.b.b_2 consentForm;
    private c.a.a.b.c_2 consentInfo;

    public ConsentManager(Activity activity) {
        this.activity = activity;

        c.a.a.b.d_2.a_2 builder = new c.a.a.b.d_2.a_2();
        builder.b(false);
        c.a.a.b.d_2 params = builder.a();
        consentInfo = c.a.a.b.f.a(this.activity);

        consentInfo.b(this.activity,
                params,
                new c.a.a.b.c_2.b_2() {
                    @Override
                    public void a() {
                        // Form loading starts only when this check returns true; otherwise
                        // construction ends with consentForm still null.
                        if (consentInfo.a()) {
                            requestConsent();
                        }
                    }
                },
                new c.a.a.b.c_2.a_2() {
                    @Override
                    public void a(c.a.a.b.e error) {
                    }
                });

    }

    /**
     * The loaded form is stored in consentForm even when it is not shown, so showConsentForm can
     * use it later.
     */
    private void requestConsent() {
        // Load consent form.
        c.a.a.b.f.b(activity,
                new c.a.a.b.f.b_2() {
                    @Override
                    public void a(c.a.a.b.b_2 form) {
                        consentForm = form;
                        if (consentInfo.c() == 2) {
                            showConsentForm();
                        }
                    }
                },
                new c.a.a.b.f.a_2() {
                    // A load error calls requestConsent again right away, with no delay.
                    @Override
                    public void b(c.a.a.b.e error) {
                        // Retry loading on error
                        requestConsent();
                    }
                });
    }

    /**
     * Needs consentForm set by an earlier successful load. The form is shown on the UI thread, and
     * its callback calls requestConsent again, so closing or failing the form starts another load.
     */
    public void showConsentForm() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    consentForm.a(activity,
                            new c.a.a.b.b_2.a_2() {
                                @Override
                                public void a(c.a.a.b.e error) {
                                    requestConsent();
                                }
                            }
                    );
                }
            });
        } catch (Exception e) {
            logger.log("Error! " + e.toString());
            logMessage("Error! " + e.toString(), Toast.LENGTH_LONG);
        }
    }

    public void logMessage(CharSequence text, int duration) {
    }
}
