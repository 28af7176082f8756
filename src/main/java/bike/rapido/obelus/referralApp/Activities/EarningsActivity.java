/*
 * Shows an earnings screen with a toolbar up arrow. onCreate inflates activity_earnings and sets
 * up the action bar, then calls initViews, which looks up each view and attaches the click
 * listeners. The listeners on the wallet and activity panels and on both week arrows only write
 * debug log lines.
 */
package bike.rapido.obelus.referralApp.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bike.rapido.obelus.R;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.PrefsManager;

public class EarningsActivity extends AppCompatActivity
{
    RecyclerView weekWiseRv;
    TextView earningsAmountTv;
    TextView weekWiseDateTv;
    ImageView weekWiseRightIv;
    ImageView weekWiseLeftIv;
    ConstraintLayout walletCl;
    ConstraintLayout activityCl;
    PrefsManager prefs;

    /**
     * Must run after setContentView, because each findViewById searches the inflated
     * activity_earnings layout and returns null before it exists. setClickListeners then depends
     * on these fields already being set.
     */
    private void initViews()
    {
        prefs = PrefsManager.getInstance();

        weekWiseRv = findViewById(R.id.week_wise_rv);
        earningsAmountTv = findViewById(R.id.earnings_amount_tv);
        weekWiseDateTv = findViewById(R.id.week_wise_date_tv);
        weekWiseRightIv = findViewById(R.id.week_wise_right_iv);
        weekWiseLeftIv = findViewById(R.id.week_wise_left_iv);
        walletCl = findViewById(R.id.wallet_cl);
        activityCl = findViewById(R.id.activity_cl);

        setClickListeners();
    }

    private void setClickListeners()
    {
        walletCl.setOnClickListener( view -> AppUtils.logDebug("Clicked on the wallet_cl!!!!!!!!!!!!") );
        activityCl.setOnClickListener( new View.OnClickListener ( )
        {
            @Override
            public void onClick ( View view )
            {
                AppUtils.logDebug("Clicked on the activity_cl!!!!!!!!!!!!");
            }
        } );

        weekWiseLeftIv.setOnClickListener( new View.OnClickListener ( )
        {
            @Override
            public void onClick ( View view )
            {
                AppUtils.logDebug("Clicked on the week_wise_left_iv      left arrow!!!!!!!!!!!!");
            }
        } );

        weekWiseRightIv.setOnClickListener( new View.OnClickListener ( )
        {
            @Override
            public void onClick ( View view )
            {
                AppUtils.logDebug("Clicked on the week_wise_right_iv       right arrow!!!!!!!!!!!!");
            }
        } );
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar installed the toolbar
        // on the line before. The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar( ).setDisplayHomeAsUpEnabled(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        initViews();

    }

    @Override
    public boolean onOptionsItemSelected ( MenuItem item )
    {
        int id = item.getItemId();

        // android.R.id.home is the id the framework gives the toolbar's up arrow, so it is treated
        // as back. Every other item returns false and falls through to default handling.
        if ( id == android.R.id.home )
        {
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    protected void onPause ( )
    {
        super.onPause( );
    }

    @Override
    protected void onResume ( )
    {
        super.onResume();
    }
}
