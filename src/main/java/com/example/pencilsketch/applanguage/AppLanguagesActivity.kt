/*
 * Lists fifteen fixed languages and applies the last one the adapter reported when the
 * selectedLanguage view is clicked. The adapter records a position through onSelectLanguage, and
 * the click passes it to languageSelected. That method looks up the code, applies it through
 * LanguageManager and stores the code, position and run flags in SharedPref. On the first language
 * choice MainActivity starts directly and this activity finishes; later choices wait on an
 * interstitial callback.
 */
package com.example.pencilsketch.applanguage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pencilsketch.R
import com.example.pencilsketch.ads.AppLovinInterstitial
import com.example.pencilsketch.applanguage.adapter.LanguageAdapter
import com.example.pencilsketch.applanguage.model.LanguageManager
import com.example.pencilsketch.applanguage.model.LanguageSelection
import com.example.pencilsketch.applanguage.model.Language_model_class
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivityAppLanguagesBinding
import com.example.pencilsketch.pref.SharedPref
import com.example.pencilsketch.activities.MainActivity

class AppLanguagesActivity :
    BaseActivity<ActivityAppLanguagesBinding>(),
    LanguageSelection {
    lateinit var context: Context
    private var items: MutableList<Language_model_class>? = null
    /**
     * Defaults to 0, so confirming without tapping a row applies English; the stored position is
     * not read back here.
     */
    var selectedLanguagePosition = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_app_languages
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Must be assigned before the click handler or languageSelected use it.
        context = this
        binding.selectedLanguage.setOnClickListener {
            languageSelected(selectedLanguagePosition)
        }
        // List order defines the positions the adapter reports and SharedPref stores, so
        // reordering entries changes what a saved position means.
        items = ArrayList()
        items!!.add(Language_model_class("English", "English", "en"))
        items!!.add(Language_model_class("portuguese", "português", "pt"))
        items!!.add(Language_model_class("Russian", "Русский", "ru"))
        items!!.add(Language_model_class("Spanish", "espalier", "es"))
        items!!.add(Language_model_class("German", "Deutsch", "de"))
        items!!.add(Language_model_class("French", "Français", "fr"))
        items!!.add(Language_model_class("Urdu", "اردو", "ur"))
        items!!.add(Language_model_class("Arabic", "عربي", "ar"))
        items!!.add(Language_model_class("Hindi", "हिंदी", "hi"))
        items!!.add(Language_model_class("Turkish", "Türkçe", "tr"))
        items!!.add(Language_model_class("Korean", "한국인", "ko"))
        items!!.add(Language_model_class("Bangla", "বাংলা", "bn"))
        items!!.add(Language_model_class("Chinese", "中国人", "zh"))
        items!!.add(Language_model_class("Italian", "Italiano", "it"))
        items!!.add(Language_model_class("Japanese", "日本語", "ja"))

        // Passing this as the LanguageSelection listener routes list taps to onSelectLanguage.
        val adapter =
            LanguageAdapter(items,this)
        binding.recycleLanguage.adapter = adapter
        binding.recycleLanguage.layoutManager = LinearLayoutManager(context)
    }

    override fun onSelectLanguage(position: Int) {
        // Only records the choice; nothing is applied until the selectedLanguage click.
        selectedLanguagePosition = position
    }

    private fun languageSelected(position: Int) {
        try {
            // An out-of-range position throws here and is caught below, before anything is saved.
            val languageCode = items!![position].languageCode
            LanguageManager.setLanguage(this, languageCode)
            SharedPref.setSelectedLanguage(languageCode)
            SharedPref.setSelectedLanguagePosition(position)
            // Cleared on every confirmation, not only the first.
            SharedPref.isFirstRun(false)

            if(SharedPref.getLanguageFirstRun()){
                // Cleared before navigating so later visits take the interstitial branch.
                SharedPref.isLanguageFirstRun(false)
                MainActivity.start(context)
                finish()
            }else{
                // Later changes show the interstitial first. MainActivity starts only when its
                // callback runs, in a cleared task, which also closes this activity.
                AppLovinInterstitial.getInstance().showInterstitial(this){
                    val i = Intent(context,MainActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(i)
                }
            }
        } catch (e: Exception) {
            // Failures are only printed, and the activity stays open without feedback.
            e.printStackTrace()
        }
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AppLanguagesActivity::class.java))
        }
    }
}
