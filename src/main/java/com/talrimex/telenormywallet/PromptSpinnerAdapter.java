/*
 * Spinner adapter that shows a prompt string at position 0 ahead of a copied list of item strings,
 * so positions are shifted by one against the list. getView and getDropDownView both build rows
 * through createView. They use the item layout or the separately set drop-down layout, filling
 * android.R.id.text1 in the regular font.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;

/**
 * Prompt spinner adapter.
 */
public class PromptSpinnerAdapter extends BaseAdapter implements SpinnerAdapter
{
	public final ArrayList<String>	items		= new ArrayList<String>( );
	public final Context			context;
	public final int				itemLayout;
	/**
	 * Set this before drop-down rows are built, because getDropDownView hands it straight to
	 * createView for inflation.
	 */
	public int						dropDownLayout;
	public String					prompt		= "";


	/**
	 * @param context
	 *            Context for spinner.
	 * @param itemLayout
	 *            Layout for item.
	 * @param items
	 *            Item strings.
	 */
	public PromptSpinnerAdapter( final Context context, final int itemLayout, final List<String> items )
	{
		this.context = context;
		this.itemLayout = itemLayout;
		// The items are copied in, so later changes to the caller's list do not reach the adapter.
		this.items.addAll( items );
	}


	public int getDropDownLayout( )
	{
		return dropDownLayout;
	}


	public String getPrompt( )
	{
		return prompt;
	}


	@Override
	public String getItem( final int position )
	{
		// With items [a, b], position 0 gives the prompt, 1 gives a and 2 gives b.
		return position == 0 ? prompt : items.get( position - 1 );
	}


	@NonNull
	public final View createView( final int position, final View convertView, final int layoutResource, final ViewGroup parent )
	{
		View view = convertView;
		if ( view == null )
		{
			view = LayoutInflater.from( context ).inflate( layoutResource, parent, false );
		}
		// The inflated layout needs a TextView with id android.R.id.text1, or the next line fails.
		final TextView text = (TextView) view.findViewById( android.R.id.text1 );
		text.setText( getItem( position ) );
		text.setTypeface( FontHelper.getRegularTypeface( context ) );

		return view;
	}


	public void setDropDownLayout( final int dropDownLayout )
	{
		this.dropDownLayout = dropDownLayout;
	}


	public void setPrompt( final String prompt )
	{
		this.prompt = prompt;
	}


	//
	// Adapter implementation.
	//


	@Override
	public long getItemId( final int position )
	{
		return position;
	}


	@Override
	public int getCount( )
	{
		// One extra slot is kept for the prompt, so an empty list still gives a count of 1.
		return items.size( ) + 1;
	}


	@Override
	public View getView( final int position, final View convertView, final ViewGroup parent )
	{
		return createView( position, convertView, itemLayout, parent );
	}


	@Override
	public View getDropDownView( final int position, final View convertView, final ViewGroup parent )
	{
		return createView( position, convertView, getDropDownLayout( ), parent );
	}


}
