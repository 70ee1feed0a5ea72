package com.bellezo.app.activities.backup

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse
import com.bellezo.app.helper.Constant.BackUpOptionEnum
import com.bellezo.app.service.BackUpService
import unnamed.EmailInputCallback

/**
 * Google Drive backup screen: the backup account (entered as an e-mail and authorised through
 * EmailInputCallback), how often to back up, and "Back up now", which runs BackUpService.
 */
class ActBackupData : ActBase() {

    var pendingAccount: GoogleAccountResponse? = null
    lateinit var accountText: TextView
    lateinit var optionText: TextView
    lateinit var emailInput: EditText

    fun isNetworkAvailable(): Boolean = checkInternetConnection()

    override fun dispatch() {
        finish()
    }

    /**
     * Shows the stored account (or a prompt) and the chosen backup frequency.
     */
    fun updateUi() {
        hideLoading()
        val store = App.getBackUpStore()
        accountText.text = store.backUpAccount?.name ?: "No backup account"
        optionText.text = store.backUpOption
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_backup_data)
        accountText = findViewById(R.id.txtBackupAccount)
        optionText = findViewById(R.id.txtBackupOption)
        emailInput = findViewById(R.id.edtBackupEmail)
        findViewById<TextView>(R.id.imgBack).setOnClickListener { dispatch() }
        findViewById<TextView>(R.id.txtSaveEmail).setOnClickListener {
            EmailInputCallback(this, 0).onEmailTextChanged(emailInput.text)
        }
        // Each tap moves to the next frequency, NEVER after MONTHLY.
        optionText.setOnClickListener {
            val store = App.getBackUpStore()
            val options = BackUpOptionEnum.values()
            val index = options.indexOfFirst { it.backUpOptionValue == store.backUpOption }
            store.backUpOption = options[(index + 1) % options.size].backUpOptionValue
            App.setBackUpStore(store)
            updateUi()
        }
        findViewById<TextView>(R.id.txtBackUpNow).setOnClickListener {
            val intent = Intent(this, BackUpService::class.java)
            intent.putExtra("isAutoBackUp", false)
            startService(intent)
        }
        updateUi()
    }
}
