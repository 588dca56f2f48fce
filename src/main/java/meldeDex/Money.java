package meldeDex;

/**
 * This item defines Money as an Item as well as some easy money-dependent actions.
 * 
 */

public class Money extends Item
{
    int money_amount;
    String currency;
    
    public Money(String descr, int money_amount, String currency)
    {
        super(descr);
        // so the player doesn't get his starting money by doing these actions with his money
        this.removeAction("buy");
        this.removeAction("put");
        this.removeAction("take");
        // "change" replaces the three removed actions.
        setPossAct("change");
        // Player reads the amount and currency through the carried entry named "money".
        this.money_amount = money_amount;
        this.currency = currency;
    }
    
    
    public int getMoney()
    {
    	return money_amount;
    }
    
    public void setMoney(int money)
    {
    	money_amount = money;
    }
    
    public void setCurrency(String currency)
    {
    	this.currency = currency;
    }
    
    public String getCurrency()
    {
    	return currency;
    }
    
}
